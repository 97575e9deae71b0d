/*
 * Draws and transforms Android bitmaps: it places a bitmap into a rectangle on a Canvas by tiling,
 * stretching, centering inside or center-cropping, composites drawables into new bitmaps, rounds
 * corners, scales, crops, rotates and encodes to PNG, decodes a file with power-of-two subsampling
 * and EXIF rotation, and resolves a content or file URI to a filesystem path. All methods are
 * static and share no mutable state. drawDrawableWithMode dispatches to the canvas drawing methods
 * by mode, decodeOrientedBitmap chains readExifRotation, decodeSampledBitmap and rotateBitmap, and
 * getFilePath hands off to getPathFromUri, which relies on the authority checks and getDataColumn.
 * Each method reads the clock on entry and exit and prints the elapsed milliseconds only when they
 * exceed a fixed long threshold.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Bitmap工具类
 */
public class BitmapUtils {
    /**
     * Log tag used by scaleBitmap's null, out-of-memory and exception messages.
     */
    private static final String TAG = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});

    // 三种模式，铺满、拉伸，居中
    public static final int MODE_TILE = 0;
    /**
     * These values are matched by the switch in drawDrawableWithMode; any other value makes that
     * method draw nothing for a bitmap drawable.
     */
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * 铺满；bitmap超出范围时改为拉伸
     */
    public static void tileBitmap(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        int bmpWidth = bmp.getWidth();
        int width = right - left;
        // Tiling is only attempted when the bitmap fits the area in both directions; a bitmap
        // wider than the area, or (checked next) taller, is stretched to fill it instead.
        if(bmpWidth > width){
            drawBitmapStretch(canvas, bmp, left, top, right, bottom, paint);
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return;
        }
        int bmpHeight = bmp.getHeight();
        int height = bottom - top;
        if(bmpHeight > height){
            drawBitmapStretch(canvas, bmp, left, top, right, bottom, paint);
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return;
        }

        // The bound starts at 0,0 because the canvas is translated to left/top below; a REPEAT
        // shader is anchored at the canvas origin, so the translation makes the first tile start
        // exactly at the area's corner.
        Rect bound = new Rect(0, 0, width, height);
        BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The caller's paint is borrowed: its previous shader is saved here and put back after the
        // rect is drawn, so the paint leaves this method with the shader it came in with.
        Shader mShader = paint.getShader();
        paint.setShader(shader);
        canvas.save();
        canvas.translate(left, top);
        canvas.drawRect(bound, paint);
        paint.setShader(mShader);
        canvas.restore();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
    }

    /**
     * center inside，宽度、高度都不超出范围，如果bitmap比范围小，居中。否则缩小。
     * @param paint May be null. The paint used to draw the bitmap.
     */
    public static void drawBitmapCenterInside(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int width = right - left;
        int height = bottom - top;
        float scale;

        canvas.save();

        // A bitmap that already fits is never enlarged, only centred; for example 50x40 in a
        // 100x100 area gives dx 25 and dy 30.
        if (bmpWidth <= width && bmpHeight <= height) {
            //不需要缩放
            int dx = (width - bmpWidth) / 2;
            int dy = (height - bmpHeight) / 2;
            canvas.translate(left + dx, top + dy);
        } else {
            //需要缩放
            if (width * bmpHeight > height * bmpWidth) {
                //以高为准
                scale = (float) height / (float) bmpHeight;
                // The offsets are computed in unscaled canvas units because translate is applied
                // before scale; reversing the two calls would multiply the offsets by the scale.
                int dx = (width - (int) (bmpWidth * scale)) / 2;
                int dy = (height - (int) (bmpHeight * scale)) / 2;
                canvas.translate(left + dx, top + dy);
                canvas.scale(scale, scale);
            } else {
                //以宽为准
                scale = (float) width / (float) bmpWidth;
                int dx = (width - (int) (bmpWidth * scale)) / 2;
                int dy = (height - (int) (bmpHeight * scale)) / 2;
                canvas.translate(left + dx, top + dy);
                canvas.scale(scale, scale);
            }
        }

        canvas.drawBitmap(bmp, 0, 0, paint);
        canvas.restore();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
    }

    /**
     * 边框拉伸
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        // Width and height are scaled independently, so the aspect ratio is not kept; a 100x50
        // bitmap into a 200x200 area gets scale 2 horizontally and 4 vertically.
        float scaleW = (float) (right - left) / bmp.getWidth();
        float scaleH = (float) (bottom - top) / bmp.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleW, scaleH);
        canvas.drawBitmap(bmp, 0, 0, paint);
        canvas.restore();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
    }

    /**
     * 边框拉伸
     */
    public static void setFitMatrix(Matrix matrix, int width, int height, int left, int top, int right, int bottom) {
        long startTime = System.currentTimeMillis();
        // Translating first and then preScale means points are scaled before being moved, so the
        // scaled image starts at left/top. The spans are multiplied by 1.01, so the result covers
        // about 1% more than the rectangle: a width of 100 mapped onto right minus left of 200
        // gives a scale of 2.02.
        matrix.setTranslate(left, top);
        matrix.preScale((float) ((right - left)*1.01 / width), (float) ((bottom - top)*1.01 / height));
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
    }

    /**
     * 根据模式绘制Drawable
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int type, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            // 位图，根据模式设置
            Bitmap mBitmap = ((BitmapDrawable) drawable).getBitmap();
            // A missing or recycled bitmap is skipped, because drawing a recycled bitmap on a
            // Canvas throws.
            if (mBitmap == null || mBitmap.isRecycled()) {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1695351122229L)
                    System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                return;
            }
            // No default case: a type other than the three MODE constants draws nothing.
            switch (type) {
                case BitmapUtils.MODE_STRETCH:
                    BitmapUtils.drawBitmapStretch(canvas, mBitmap, left, top, right, bottom, paint);
                    break;
                case BitmapUtils.MODE_CENTER:
                    BitmapUtils.drawBitmapCenterInside(canvas, mBitmap, left, top, right, bottom, paint);
                    break;
                case BitmapUtils.MODE_TILE:
                    BitmapUtils.tileBitmap(canvas, mBitmap, left, top, right, bottom, paint);
                    break;
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // NinePatchDrawable，按范围绘制
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
    }

    /**
     * 该方法在padding的中心绘制，即矩形大小由参数left, top. right, bottom限定
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint paint) {
        long startTime = System.currentTimeMillis();
        if(bmp == null){
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return;
        }
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int width = right - left;
        int height = bottom - top;
        float scale;

        canvas.save();
        // Clipping keeps the overflowing part of the enlarged bitmap from drawing outside the
        // rectangle; restore below removes the clip again.
        canvas.clipRect(left, top, right, bottom);

        // The inverse of the center-inside test picks the side that makes the bitmap cover the
        // area. Example: area 100x100 and bitmap 200x100 give 10000 < 20000, so scale is 1 by
        // height and dx is (100 - 200) / 2 = -50, which crops 50 pixels from each side.
        if (width * bmpHeight < height * bmpWidth) {
            //以高为准
            scale = (float) height / (float) bmpHeight;
            int dx = (width - (int) (bmpWidth * scale)) / 2;
            int dy = (height - (int) (bmpHeight * scale)) / 2;
            canvas.translate(left + dx, top + dy);
            canvas.scale(scale, scale);
        } else {
            //以宽为准
            scale = (float) width / (float) bmpWidth;
            int dx = (width - (int) (bmpWidth * scale)) / 2;
            int dy = (height - (int) (bmpHeight * scale)) / 2;
            canvas.translate(left + dx, top + dy);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bmp, 0, 0, paint);
        canvas.restore();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
    }

    /**
     * 在原来的drawable右上角加个右上角标, 并返回新的drawable
     */
    public static Drawable addCornerBadge(Context context, Drawable drawable, Drawable topRightDrawable) {
        long startTime = System.currentTimeMillis();
        // The intrinsic size of the base drawable becomes the output size; Bitmap.createBitmap
        // rejects non-positive dimensions, so the drawable must report a positive intrinsic width
        // and height.
        int height = drawable.getIntrinsicHeight();
        int width = drawable.getIntrinsicWidth();

        // 创建新的bitmap
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);

        // 获取icon尺寸
        int badgeHeight = topRightDrawable.getIntrinsicHeight();
        int badgeWidth = topRightDrawable.getIntrinsicWidth();
        // 在原bitmap上绘制原图标
        drawable.setBounds(0, 0, width, height);
        drawable.draw(mCanvas);
        // 平移，绘制右上角图标
        mCanvas.save();
        // The badge's right edge sits DensityUtils.dpToPx(5.0F) in from the right border and its
        // top the same amount below the top border. The badge is drawn at its intrinsic size and
        // is not scaled to the base.
        mCanvas.translate(width - badgeWidth - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
        topRightDrawable.setBounds(0, 0, badgeWidth, badgeHeight);
        topRightDrawable.draw(mCanvas);
        mCanvas.restore();

        // The new drawable wraps the composed bitmap, and the target density is set from the
        // context's display metrics so it is measured for the current screen; setBounds on both
        // inputs stays changed after this call.
        BitmapDrawable mDrawable = new BitmapDrawable(mBitmap);
        mDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return mDrawable;
    }

    /**
     * Composes the second drawable at its intrinsic size over the top-left corner of the first, in
     * a new bitmap of the first drawable's intrinsic size; any part of the overlay beyond that
     * size is cut off. Both drawables keep the bounds set here.
     */
    public static Drawable overlayDrawables(Context context, Drawable drawable, Drawable drawable2) {
        long startTime = System.currentTimeMillis();
        int height = drawable.getIntrinsicHeight();
        int width = drawable.getIntrinsicWidth();

        // 创建新的bitmap
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);

        // 获取icon尺寸
        int overlayHeight = drawable2.getIntrinsicHeight();
        int overlayWidth = drawable2.getIntrinsicWidth();
        // 在原bitmap上绘制原图标
        drawable.setBounds(0, 0, width, height);
        drawable.draw(mCanvas);
        // 绘制overlay
        drawable2.setBounds(0, 0, overlayWidth, overlayHeight);
        drawable2.draw(mCanvas);

        BitmapDrawable mDrawable = new BitmapDrawable(mBitmap);
        mDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return mDrawable;
    }

    /**
     * Returns a new ARGB_8888 copy with rounded corners and leaves the input untouched; null input
     * gives null.
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap, float radius) {
        long startTime = System.currentTimeMillis();
        if(bitmap == null){
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return null;
        }

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // The output is first cleared to fully transparent, so pixels outside the rounded rect
        // stay transparent after the SRC_IN pass.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The rounded rect acts as a mask: only its alpha matters, and the colour is opaque so the
        // bitmap drawn next shows at full strength inside it.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // SRC_IN keeps the source bitmap's pixels only where the destination (the mask) is already
        // opaque, which cuts the corners off.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return output;
    }

    /**
     * 保持长宽比缩放图片
     */
    public static Bitmap toRoundedBitmapScaled(Bitmap bitmap, float radius, int dstWidth, int dstHeight) {
        long startTime = System.currentTimeMillis();
        if(bitmap == null){
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return bitmap;
        }
        final int color = 0xff424242;
        Bitmap output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Rect srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        if(bitmap.getWidth() != dstWidth || bitmap.getHeight() != dstHeight){
            // The scale is chosen to cover the destination: start from the height ratio and switch
            // to the width ratio if the scaled width would fall short. Both axes then share it,
            // which keeps the aspect ratio.
            float scaleX = ((float)dstHeight) / bitmap.getHeight();
            if(bitmap.getWidth()*scaleX < dstWidth)
                scaleX = ((float)dstWidth) / bitmap.getWidth();
            float scaleY = scaleX;
            if(Math.max(0, bitmap.getWidth()*scaleX - dstWidth) > 0 ||
                    Math.max(0, bitmap.getHeight()*scaleY - dstHeight) > 0) {
                // againW and againH are the source pixels that fall outside the destination at
                // this scale; half is trimmed from each side. Example: source 400x200 and dst
                // 100x100 give scale 0.5, againW = 400 - 200 = 200 and offsetW = 100, againH = 0,
                // so srcRect is (100, 0, 300, 200).
                float againW = bitmap.getWidth() - dstWidth / scaleX;
                int offsetW = againW > 0 ? (((int) againW) / 2) : 0;
                float againH = bitmap.getHeight() - dstHeight / scaleY;
                int offsetH = againH > 0 ? (((int) againH) / 2) : 0;
                srcRect.set(offsetW, offsetH, bitmap.getWidth() - offsetW, bitmap.getHeight() - offsetH);
            }
        }

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // drawBitmap maps srcRect onto the whole output, so the crop above is what keeps the
        // picture undistorted; without a crop the full source is scaled into the output.
        canvas.drawBitmap(bitmap, srcRect, rect, paint);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return output;
    }

    /**
     * Returns a dstWidth x dstHeight bitmap that is the centre of the source scaled to cover it.
     * Null input, and a source already of the requested size, are returned as the same instance,
     * so callers must not assume a copy.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int dstWidth, int dstHeight) {
        long startTime = System.currentTimeMillis();
        if(bitmap == null){
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if(width == dstWidth && height == dstHeight){
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return bitmap;
        }
        Matrix mMatrix = new Matrix();
        // Same cover-scale rule as toRoundedBitmapScaled: height ratio first, width ratio if the
        // scaled width would be too narrow.
        float scale = ((float)dstHeight) / height;
        if(width*scale < dstWidth)
            scale = ((float)dstWidth) / width;
        mMatrix.postScale(scale, scale);
        // The overflow is measured in scaled pixels here, since the crop is taken from the scaled
        // bitmap.
        float againW = width * scale - dstWidth;
        float againH = height * scale - dstHeight;
        if(Math.max(0, againW) > 0 || Math.max(0, againH) > 0){
            Bitmap tempBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, mMatrix, true);
            int offsetW = againW > 0 ? (((int) againW) / 2) : 0;
            int offsetH = againH > 0 ? (((int) againH) / 2) : 0;
            // Crops half the overflow from each side. Example: source 400x200 and dst 100x100 give
            // scale 0.5 and a 200x100 temp bitmap, againW 100 and offsetW 50, so the 100x100 crop
            // starts at x 50.
            Bitmap newBitmap = Bitmap.createBitmap(tempBitmap, offsetW, offsetH, dstWidth, dstHeight);
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return newBitmap;
        }else{
            // With no overflow the scaled bitmap already matches the destination size, so it is
            // returned without a crop.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, mMatrix, true);
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return newBitmap;
        }
    }


    /**
     * 根据文件路径decode出bitmap
     */
    public static Bitmap decodeSampledBitmap(String filePath, int dstWidth, int dstHeight) {
        long startTime = System.currentTimeMillis();
        Bitmap mBitmap;
        try {
            File file = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass only reads the image's dimensions into outWidth and outHeight; no
            // pixels are allocated. The stream is consumed, so a second stream is opened for the
            // real decode.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int scale = 1;
            // The sample size doubles while halving again would still leave both sides at least as
            // large as the target. Example: a 4000x3000 image with target 1000x700 goes 1 to 2 to
            // 4 and stops at 4, since 4000/4/2 = 500 is below 1000, giving about 1000x750.
            while (options.outWidth / scale / 2 >= dstWidth && options.outHeight / scale / 2 >= dstHeight) {
                scale *= 2;
            }

            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(file)) {
                // inSampleSize makes the decoder skip pixels, so the full-size image is never held
                // in memory. decodeStream can still return null for data it cannot decode.
                mBitmap = BitmapFactory.decodeStream(in, null, options2);
            }
        } catch (IOException e1) {
            e1.printStackTrace();
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return null;
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return mBitmap;
    }

    /**
     * 根据文件路径decode出bitmap并纠正方向
     */
    public static Bitmap decodeOrientedBitmap(String filePath, int dstWidth, int dstHeight){
        long startTime = System.currentTimeMillis();
        try {
            // The rotation is read from the file before decoding, and the decoded bitmap is then
            // turned by that many degrees so that it displays upright.
            int bitmapOrientation = readExifRotation(filePath);
            Bitmap bitmap = decodeSampledBitmap(filePath, dstWidth, dstHeight);
            if (bitmapOrientation != 0) {
                //旋转bitmap，使之orientation为0
                bitmap = rotateBitmap(bitmapOrientation, bitmap);
            }
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * read exif information of the given file
     * @return orientation of bitmap
     */
    public static int readExifRotation(String path) {
        long startTime = System.currentTimeMillis();
        int rotate = 0;

        try {
            ExifInterface exif = new ExifInterface(path);

            // An integer EXIF attribute is read, with ORIENTATION_NORMAL used when it is absent.
            int ori = exif.getAttributeInt(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            // Only the four pure rotations are mapped; mirrored and transposed orientations fall
            // to the default case and give 0, as does an IOException.
            switch (ori) {
                case ExifInterface.ORIENTATION_NORMAL:
                    rotate = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.e(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})+rotate);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return rotate;
    }

    /**
     * rotate the bitmap
     */
    public static Bitmap rotateBitmap(int rotate, Bitmap bmp) {
        long startTime = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        // postRotate turns about the origin; createBitmap with this matrix sizes the result to
        // hold the whole rotated image, so for 90 and 270 degrees width and height swap, and
        // filter true smooths the resampled pixels.
        matrix.postRotate(rotate);
        Bitmap newBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return newBitmap;
    }

    /**
     * 根据uri获取完整路径
     */
    public static String getFilePath(final Context context, final Uri uri) {
        long startTime = System.currentTimeMillis();
        // On API 19 and later the whole lookup is delegated to getPathFromUri, and the code below
        // runs only on older releases.
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;

        if (needToCheckUri) {
            String result = getPathFromUri(context, uri);
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return result;
        }

        String result = null;
        if (uri != null) {
            String uriString = uri.toString();
            // The URI string is tested from its eleventh character on, and a match returns null at
            // once without querying.
            if (uriString.substring(10, uriString.length()).startsWith(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}))) {

                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1695351122229L)
                    System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                return null;
            }
        }

        String[] projection = {};
        // Otherwise the URI is queried directly and the first row's value in the projected column
        // is taken as the path; a null cursor leaves the result null.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            result = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        }

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getPathFromUri(Context context, Uri uri){
        long startTime = System.currentTimeMillis();
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        // Uri is different in versions after KITKAT (Android 4.4), we need to
        // deal with different Uris.
        if (needToCheckUri && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split into a type part and a relative part. The path is built
                // from the external storage directory only when the type equals the string checked
                // here; any other type falls through to null.
                final String[] split = docId.split(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                final String type = split[0];
                if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    long endTime = System.currentTimeMillis();
                    if(endTime - startTime > 1695351122229L)
                        System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                    return Environment.getExternalStorageDirectory() + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The download id is used as a numeric row id, so an id with non-digit characters
                // returns null straight away.
                if (!TextUtils.isDigitsOnly(id)) {
                    return null;
                }
                // ContentUris.withAppendedId adds the numeric id as the last path segment of the
                // base URI, and that single row is then queried with no selection.
                final Uri contentUri = ContentUris.withAppendedId(Uri.parse(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})), Long.valueOf(id));
                String result = getDataColumn(context, contentUri, null, null);
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1695351122229L)
                    System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                return result;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                final String type = split[0];
                Uri contentUri = null;
                // The type part chooses the images, video or audio external content URI, and the
                // relative part becomes the selection argument for the query below; no match
                // leaves contentUri null.
                if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
                final String[] selectionArgsA = new String[]{split[1]};
                String result = getDataColumn(context, contentUri, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), selectionArgsA);
                long endTime1 = System.currentTimeMillis();
                if(endTime1 - startTime > 1695351122229L)
                    System.out.println((endTime1-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                return result;
            }
        }else if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For URIs accepted by isGooglePhotosUri the last path segment is returned as the
            // path, without any query.
            if (isGooglePhotosUri(uri)) {
                String result = uri.getLastPathSegment();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1695351122229L)
                    System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                return result;
            }
            String result = getDataColumn(context, uri, null, null);
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return result;
        } else if (com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For the other scheme checked here the URI's path component is returned directly.
            String result = uri.getPath();
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return result;
        }

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Queries the URI with the given selection and returns the string in the named column of the
     * first row, or null when the cursor is null or empty.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        long startTime = System.currentTimeMillis();
        Cursor cursor = null;
        com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection,
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent,
                // and the exception leaves this method after the finally block has run.
                final int column_index = cursor.getColumnIndexOrThrow(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                return cursor.getString(column_index);
            }
        } finally {
            // The finally block closes the cursor on every path, including the early return inside
            // the try.
            if (cursor != null)
                cursor.close();
            long endTime1 = System.currentTimeMillis();
            if(endTime1 - startTime > 1695351122229L)
                System.out.println((endTime1-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Compares the URI's authority with a fixed string; a null authority gives false because
     * equals is called on the fixed string.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean result = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Same authority test as isExternalStorageDocument, against a different fixed string;
     * getPathFromUri uses it to choose the downloads branch.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean result = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Authority test used by getPathFromUri to choose the media branch, where the document id
     * names a media type and row.
     */
    public static boolean isMediaDocument(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean result = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Authority test that lets getPathFromUri return the last path segment of such a URI instead
     * of querying it.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        long startTime = System.currentTimeMillis();
        boolean result = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return result;
    }


    /**
     * Encodes the bitmap as PNG into memory and returns the bytes. PNG is lossless, so the quality
     * value 100 has no effect; any exception, such as a null bitmap, is logged and gives null.
     */
    public static byte[] bitmapToPngBytes(Bitmap bm) {
        long startTime = System.currentTimeMillis();
        byte[] result = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
            result = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(baos!=null)
                try {
                    // Closing a ByteArrayOutputStream does nothing, but the close stays in finally
                    // and runs on every path.
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return result;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        long startTime = System.currentTimeMillis();
        if(bitmap == null){
            // Null input is logged and returns null rather than throwing.
            Log.i(TAG, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return null;
        }
        // A bitmap already at the requested size is returned as the same instance, not a copy.
        if(width == bitmap.getWidth() && height == bitmap.getHeight()){
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1695351122229L)
                System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            return bitmap;
        }
        Bitmap result = null;
        try {
            // filter true uses bilinear filtering; the aspect ratio is not kept. Out-of-memory
            // errors and exceptions, for example from a zero or negative size, are logged and
            // leave the result null.
            result = Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (OutOfMemoryError e){
            Log.i(TAG, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        } catch(Exception e){
            Log.i(TAG, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 按比例缩放图片
     *
     * @param origin 原图
     * @param factor  比例
     * @return 新的bitmap
     */
    public static Bitmap scaleBitmapByFactor(Bitmap origin, float factor) {
        long startTime = System.currentTimeMillis();
        // The new size is truncated toward zero, so a 101x50 bitmap at factor 0.5 becomes 50x25;
        // origin must be non-null because its size is read before scaleBitmap's null check. A
        // factor that truncates a side to 0 makes scaleBitmap return null.
        int width = (int) (origin.getWidth() * factor);
        int height = (int) (origin.getHeight() * factor);
        Bitmap result = scaleBitmap(origin, width, height);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1695351122229L)
            System.out.println((endTime-startTime) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        return result;
    }
}
