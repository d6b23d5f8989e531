/*
 * MConversation declares no fields or methods, so it carries no data.
 */
package com.obtarel.michat.model.data.bean.message

class MConversation
