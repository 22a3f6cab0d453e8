package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;

/**
 * Stand-in for the image picker library's screen (not served to this build): hands the pick to
 * the system's image chooser and returns the chosen images in the "selectedImages" extra, which
 * ImagePickerHelper reads. A cancelled choice returns RESULT_CANCELED with no images.
 */
public class ImagePickerActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        ImagePickerConfig config = getIntent().getParcelableExtra(ImagePickerConfig.class.getSimpleName());
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        boolean multiple = config != null && config.getMode() == unnamed.SelectionMode.MULTIPLE;
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Image> images = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    images.add(new Image(data.getClipData().getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                images.add(new Image(data.getData()));
            }
        }
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", images));
        }
        finish();
    }
}
