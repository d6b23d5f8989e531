/*
 * Empty abstract AppCompatActivity subclass that BaseActivity extends; it adds nothing itself.
 */
package com.obtarel.framework

import androidx.appcompat.app.AppCompatActivity

abstract class AbsActivity : AppCompatActivity() {

}
