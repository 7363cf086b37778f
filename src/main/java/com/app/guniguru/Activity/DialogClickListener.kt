package com.app.guniguru.Activity

import android.content.DialogInterface
import android.content.Intent

// clickKind selects which target's dialog click handling runs
class DialogClickListener(val target: Any, val clickKind: Int) : DialogInterface.OnClickListener {
    /**
     * target must match clickKind's cast: 0 needs ForgotPassword. Any other value does nothing.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (clickKind) {
            0 -> {
                val instance: ForgotPassword = (target as ForgotPassword)
                instance.startActivity(
                    Intent(instance.activity, LoginScreen::class.java))
                // finishAffinity closes the forgot-password flow so Back from LoginScreen does not
                // return to it.
                instance.finishAffinity()
            }
        }
    }
}
