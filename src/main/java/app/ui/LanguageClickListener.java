/*
 * Toggles a language on tap. It reads the isSelected flag of the language at the bound position
 * and asks MainActivity, cast from the adapter's selectionListener, to apply the opposite value.
 * Example: a selected entry sends FALSE and an unselected one sends TRUE. The flag itself is not
 * changed here.
 */
package app.ui;

import android.view.View;

import com.app.guniguru.Activity.MainActivity;
import com.app.guniguru.Models.LanguageModel;

import java.util.List;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter owner;
    public final int position;

    public LanguageClickListener(LanguageAdapter languageAdapter, int i) {
        owner = languageAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        List<LanguageModel.DetailData> languages = owner.languages;
        ((MainActivity) owner.selectionListener).selectLanguage(this.position, !languages.get(this.position).isSelected() ? Boolean.TRUE : Boolean.FALSE);
    }
}
