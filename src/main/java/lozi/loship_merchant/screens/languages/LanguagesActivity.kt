/*
 * Opens a languages screen that carries a target Class. createIntent stores the class under
 * DES_SCREEN, and onCreate hands it to a LanguagesFragment shown in fragment_container. Back
 * simply finishes.
 */
package lozi.loship_merchant.screens.languages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import lozi.loship_merchant.R
import lozi.loship_merchant.common.activity.BaseActivity
import unnamed.FragmentNavigator3
import unnamed.LanguagesFragment

class LanguagesActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun createIntent(from: Context, cl: Class<*>?): Intent {
            return Intent(from, LanguagesActivity::class.java).apply {
                putExtras(Bundle().also {
                    it.putSerializable("DES_SCREEN", cl)
                })
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_languages)
        val screen = intent?.extras?.getSerializable("DES_SCREEN") as Class<*>
        FragmentNavigator3.replaceFragment(supportFragmentManager, LanguagesFragment.newInstance(screen), R.id.fragment_container)

    }
}
