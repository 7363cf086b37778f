package listener;

/** A language row was ticked or unticked (the language picker of MainActivity). */
public interface LanguageSelectListener {
    void selectLanguage(int index, boolean isChecked);
}
