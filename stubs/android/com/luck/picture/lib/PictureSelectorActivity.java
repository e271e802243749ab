// Stand-in for PictureSelector 2.x (not served by any registry): written from this app's callers.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows nothing itself: hands picking to the system's gallery picker (ACTION_GET_CONTENT) or camera
 * (ACTION_IMAGE_CAPTURE) and returns the pictures to its caller as LocalMedia (see
 * PictureSelector.obtainMultipleResult).
 */
public class PictureSelectorActivity extends Activity {
    static final String EXTRA_CAMERA = "camera", EXTRA_MAX = "max", EXTRA_COMPRESS = "compress";
    private Uri mOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mOutput = savedInstanceState.getParcelable("output");
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                mOutput = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            } catch (RuntimeException e) {
                mOutput = null;
            }
            if (mOutput != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutput);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX, 1) > 1);
        }
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("output", mOutput);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            if (mOutput != null) getContentResolver().delete(mOutput, null, null);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (mOutput != null) {
            uris.add(mOutput);
        } else if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<LocalMedia> medias = new ArrayList<>();
        Object thumbnail = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && thumbnail instanceof Bitmap) {
            File file = save((Bitmap) thumbnail);
            if (file != null) medias.add(media(file.getPath(), file.getPath()));
        }
        boolean compress = getIntent().getBooleanExtra(EXTRA_COMPRESS, false);
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        for (Uri uri : uris) {
            // The system picker does not stop at max, so picks beyond it are dropped here, whereas
            // the library's own grid refuses a pick past max.
            if (medias.size() >= max) break;
            File file = compress ? save(decode(uri)) : null;
            // The stored path is the content: URI string the picker returned, not the file path
            // the library gives. The compressed copy comes from this class's own decode and save,
            // a downscale to at most 2048 px re-encoded as JPEG at quality 80, not from the
            // library's compressor.
            if (!compress || file != null) medias.add(media(uri.toString(), file == null ? null : file.getPath()));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT, medias));
        finish();
    }

    private static LocalMedia media(String path, String compressPath) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setCompressPath(compressPath);
        media.setMimeType(PictureMimeType.ofImage());
        return media;
    }

    /** The picture scaled down by powers of two to at most 2048 px a side, or null. */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) options.inSampleSize *= 2;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /** Writes the picture as a JPEG into the picker's cache folder; null on failure. */
    private File save(Bitmap bitmap) {
        if (bitmap == null) return null;
        File file = new File(PictureFileUtils.getCacheDir(this), System.nanoTime() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
