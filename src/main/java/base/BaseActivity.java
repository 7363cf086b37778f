package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common parent of the app's screens (all but ResetPassword). The screens use only what
 * AppCompatActivity gives them (support action bar, fragment manager, runOnUiThread); the
 * progress, toast and error helpers are the statics of ui.AppConstants.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
