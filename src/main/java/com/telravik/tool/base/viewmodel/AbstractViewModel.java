package com.telravik.tool.base.viewmodel;

import androidx.lifecycle.ViewModel;

/** Base of the app's ViewModels. */
public abstract class AbstractViewModel extends ViewModel {
}
