/*
 * Keeps the activity's content field within maxWordCount characters: every edit refreshes the
 * remaining-count label, and an edit that goes over the limit has its selected text and the
 * character before it removed.
 */
package cn.vellanex.travel.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that limits the edit text to the activity's maximum word count and
 * shows the remaining character count in real time.
 */
class CharLimitTextWatcher implements TextWatcher {
    private final FJ_FaJieBan activity;
    /**
     * Holds the text as last reported by onTextChanged; afterTextChanged reads it to judge whether
     * the limit was passed, so it relies on onTextChanged running first.
     */
    private CharSequence lastText;
    private int selectionStart;
    private int selectionEnd;

    CharLimitTextWatcher(FJ_FaJieBan activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastText = s;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Computed before any trimming, so it can briefly be negative; the setText below fires
        // this watcher again and relabels.
        int remaining = activity.maxWordCount - s.length();
        activity.wordCountView.setText("" + remaining);

        selectionStart = activity.contentEdit.getSelectionStart();
        selectionEnd = activity.contentEdit.getSelectionEnd();

        if (lastText.length() > activity.maxWordCount) {
            // Removes from one before the selection start to its end; a collapsed cursor at 101
            // with a limit of 100 deletes delete(100, 101), the last character typed.
            s.delete(selectionStart - 1, selectionEnd);
            // Taken from the end captured before the delete; setText below replaces the selection,
            // so it is set again afterwards.
            int newCursor = selectionEnd;
            activity.contentEdit.setText(s);
            activity.contentEdit.setSelection(newCursor);
        }
    }
}
