/*
 * Loads a photo from a content URI, fits a centered crop frame of the chosen ratio into it, and
 * cuts that frame out on request. Loading, rotating and ratio changes all end in setFrame, which
 * recomputes the frame from the current photo, and onDraw maps that frame to the screen. The ratio
 * outlives each photo, so a mode set before loading applies once the photo arrives.
 */
package com.zaldezo.neon.photoeditor.customlibs.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zaldezo.neon.photoeditor.customlibs.simplecropview.callback.LoadCallback;

import java.io.IOException;
import java.io.InputStream;

// Shows a photo fitted to the view with a crop frame over it; the frame is kept in the photo's own pixels.
public class CropImageView extends ImageView {
    private final Paint framePaint = new Paint();
    private Bitmap photo;
    private Rect frame;
    private int ratioX;
    private int ratioY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
    }

    public LoadRequest load(Uri uri) {
        return new LoadRequest(uri);
    }

    public void setCropMode(CropMode mode) {
        setCustomRatio(mode.x, mode.y);
    }

    // A ratio of 0:0 frames the whole photo.
    public void setCustomRatio(int x, int y) {
        ratioX = x;
        ratioY = y;
        setFrame();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (photo == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // ROTATE_90D turns the photo 90 degrees clockwise and the other value turns it
        // counterclockwise. A 400x200 photo becomes 200x400, and setPhoto refits the frame to it.
        matrix.postRotate(degrees == RotateDegrees.ROTATE_90D ? 90 : -90);
        setPhoto(Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        if (photo == null) {
            return null;
        }
        // Frame is set whenever photo is, because setPhoto calls setFrame right after assigning
        // the photo.
        return Bitmap.createBitmap(photo, frame.left, frame.top, frame.width(), frame.height());
    }

    private void setPhoto(Bitmap bitmap) {
        photo = bitmap;
        setImageBitmap(bitmap);
        setFrame();
    }

    private void setFrame() {
        if (photo == null) {
            return;
        }
        int w = photo.getWidth();
        int h = photo.getHeight();
        // If the photo is too wide for the ratio, the width shrinks: 400x200 at 1:1 gives 400 >
        // 200, so the width becomes 200. Otherwise the height shrinks: 200x400 at 16:9 gives 1800
        // < 6400, so the height becomes 200*9/16 = 112 after truncation.
        if (ratioX > 0 && w * ratioY > h * ratioX) {
            w = h * ratioX / ratioY;
        } else if (ratioX > 0) {
            h = w * ratioY / ratioX;
        }
        // Centers the frame, so a height of 112 on a 400-pixel-high photo gives top (400-112)/2 =
        // 144.
        int left = (photo.getWidth() - w) / 2;
        int top = (photo.getHeight() - h) / 2;
        frame = new Rect(left, top, left + w, top + h);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (photo != null) {
            RectF rect = new RectF(frame);
            // Maps photo pixels to view coordinates, so the outline follows the image's fitted
            // scale and offset.
            getImageMatrix().mapRect(rect);
            canvas.drawRect(rect, framePaint);
        }
    }

    public class LoadRequest {
        private final Uri uri;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        /**
         * Decodes on the calling thread. Any failure to open, read or decode goes to onError and
         * leaves the earlier photo and frame in place.
         */
        public void execute(LoadCallback callback) {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Not an image: " + uri);
                }
                setPhoto(bitmap);
            } catch (IOException e) {
                callback.onError(e);
                // Keeps onSuccess from running after an error; because onSuccess sits outside the
                // try, an exception it throws is not caught here.
                return;
            }
            callback.onSuccess();
        }
    }

    public enum CropMode {
        FREE(0, 0), SQUARE(1, 1), FIT_IMAGE(0, 0), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9);

        final int x;
        final int y;

        CropMode(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D, ROTATE_M90D
    }
}
