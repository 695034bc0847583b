// Stand-in for the YImagePicker library, written for this project; only the members the app calls.
package com.ypx.imagepicker.presenter;

/** What the app hands the picker for its screens; the stand-in has no screens, so it asks nothing. */
public interface IPickerPresenter {
}
