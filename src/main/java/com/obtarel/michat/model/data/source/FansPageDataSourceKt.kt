package com.obtarel.michat.model.data.source
