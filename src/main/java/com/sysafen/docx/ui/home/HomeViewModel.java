/*
 * Holds one fixed string for the home screen as LiveData; any observer receives the value set in
 * the constructor.
 */
package com.sysafen.docx.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public HomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    /**
     * Exposed as read-only LiveData, so callers can observe the text but not set it.
     */
    public LiveData<String> getText() {
        return mText;
    }
}
