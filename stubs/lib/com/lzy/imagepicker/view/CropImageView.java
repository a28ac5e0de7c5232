// Stand-in for the ImagePicker library: only holds the crop frame style the picker settings name.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
