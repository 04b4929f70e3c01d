/*
 * Lets the user drag and pinch-zoom an image behind a fixed crop frame, then capture the framed
 * area. initViews reads the file path from the intent and registers a layout listener on the
 * image. initClipView decodes the file at a reduced size and lays a full-screen ClipView over the
 * layout. onTouch rebuilds imageMatrix for one-finger drags and two-finger zooms, each gesture
 * starting from savedMatrix. captureClipArea cuts the frame's rectangle out of the window's
 * drawing cache, so the result is what is on screen, not the source pixels.
 */
package com.lw.xiaocheng.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.xiaocheng.R;
import com.lw.xiaocheng.base.BaseUiAuth;
import com.lw.xiaocheng.picutil.ClipView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ClipImgUi extends BaseUiAuth implements
        GestureDetector.OnDoubleTapListener, View.OnTouchListener {

    Bitmap sourceBitmap;/// 源图，未做处理的，但是他的长宽有可能被压缩过了
    ClipView clipView;
    ImageView srcImage;
    Matrix imageMatrix = new Matrix();// /视图所包含的矩阵
    private Matrix savedMatrix = new Matrix();// 触摸开始时保存的矩阵
    // 缩放控制
    private int touchMode = 0;// /< 触屏模式
    /**
     * Values of touchMode: DRAG is set on the first finger, ZOOM on a second finger placed far
     * enough away, NONE when a finger lifts.
     */
    private static final int NONE = 0;/// 无触摸
    private static final int DRAG = 1;/// 拖拽
    private static final int ZOOM = 2;/// 缩放
    float maxScale = 2.0f;
    // 拖动
    private PointF startPoint = new PointF(); /// 初始点
    // 缩放
    private PointF midPoint = new PointF();/// 中间点
    private float oldDistance = 1f;// /< 第二个手指按下时两指间的距离
    String clipPath = "";/// 要剪贴的文件路径

    /**
     * Straight-line distance between the first two pointers, e.g. (0,0) and (30,40) give 50; the
     * event must hold at least two pointers.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // 压缩bitmap
    Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) { // 判断图片是否大于1M,大于则以50的质量重新压缩
            baos.reset();// 重置baos即让下一次写入的时候覆盖掉前面的内容
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float ww = 100f;// 目标宽度
        float hh = 100f;// 目标高度
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 2;
        if (w > h && w > ww) {
            // 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            // 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {// 倍率不大于0时不缩放
            be = 1;
        }
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }

    /**
     * 多点触摸 计算中点
     *
     * @param point
     * @param event
     */
    private void midPoint(PointF point, MotionEvent event) {
        // Midpoint of the first two pointers, e.g. (0,0) and (30,40) give (15,20); zoom scales
        // around this point.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * 初始化view：读入源图并添加裁剪框视图
     */
    final void initClipView(int topBarHeight) {
        // If opening fails, is stays null, decodeStream returns null, and the check below closes
        // the screen.
        FileInputStream is = null;
        try {
            is = new FileInputStream(clipPath);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A fixed sample size of 4 decodes at a quarter of the width and height, and RGB_565 uses
        // 2 bytes per pixel. A 4000x3000 file becomes 1000x750, about 1.5 MB.
        options.inTempStorage = new byte[100 * 1024];
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        int sampleSize = (int) 4.0;
        options.inSampleSize = sampleSize;
        options.inInputShareable = true;
        sourceBitmap = BitmapFactory.decodeStream(is, null, options);
        // An unreadable file leaves nothing to crop, so the screen closes without a result.
        if (sourceBitmap == null) {
            finish();
            return;
        }
        // 裁剪框视图
        clipView = new ClipView(this);
        // ClipView receives the top bar height given by the caller.
        clipView.setCustomTopBarHeight(topBarHeight);// /顶部栏高度
        clipView.addOnDrawCompleteListener(new ClipImgReadyCallback(this));
        // Added at full size on top of the existing layout, so the frame covers srcImage.
        addContentView(clipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private ImageView backButton;///< 返回按钮
    private TextView useButton;///< 点击该按钮是使用这张图片

    private void initViews() {
        // The path must be set here before initClipView opens the file.
        clipPath = getIntent().getStringExtra("clipimgpath");///获取要剪贴的图片
        backButton = (ImageView) findViewById(R.id.img_top_back);
        backButton.setOnClickListener(new ClipImgBackListener(this));
        useButton = (TextView) findViewById(R.id.tv_use_img);
        useButton.setOnClickListener(new ClipImgConfirmListener(this));
        srcImage = (ImageView) findViewById(R.id.src_pic);

        srcImage.setOnTouchListener(this);
        // ClipImgLayoutListener runs on global layout passes of the image's view tree, after the
        // views have sizes.
        srcImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ClipImgLayoutListener(this));///布局完成时的监听
    }

    /**
     * 裁剪
     * <p>
     * 获取Rect -> 从绘图缓存中截取裁剪框区域
     * </p>
     */
    final Bitmap captureClipArea() {
        // The decor view's cache covers the whole window, including the status bar, so the crop's
        // y offset adds the visible frame's top.
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);// /获取可见区域
        int statuBarHeight = frame.top;// /状态栏高度
        int x = clipView.getClipLeftMargin();/// 左边距
        // For example, a 50-pixel status bar and a 200-pixel frame top margin give y = 250.
        int y = statuBarHeight + clipView.getClipTopMargin();
        int width = clipView.getClipWidth();
        int height = clipView.getClipHeight();
        // The rectangle must lie inside the cached bitmap, otherwise createBitmap throws
        // IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), x, y, width, height);///创建一个剪贴过的
        // The cache is released once the region has been cut out.
        view.destroyDrawingCache();
        return bmp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clip_src_img);
        initViews();// 初始化
    }

    /**
     * The tap callbacks do nothing and return false.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // Masking drops the pointer-index bits, so second-finger down and up events match their
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:// //手指按下屏幕
                // Each gesture starts from a snapshot, and every move rebuilds the matrix from it
                // instead of adding to the previous move.
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) { // 拖动
                    imageMatrix.set(savedMatrix);
                    // For example, a press at (100,100) moved to (130,90) translates the snapshot
                    // by 30 and -10.
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    imageMatrix.postTranslate(dx, dy);// 在当前的位置基础上移动
                } else if (touchMode == ZOOM) { // 缩放
                    float newDistance = spacing(event);
                    // The 10-pixel guard skips near-touching fingers. Otherwise, a start distance
                    // of 100 and a current one of 150 scale by 1.5 around midPoint.
                    if (newDistance > 10f) {
                        imageMatrix.set(savedMatrix);
                        float scale = newDistance / oldDistance;//// 缩放倍数
                        imageMatrix.postScale(scale, scale, midPoint.x,
                                midPoint.y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; moves of a remaining finger are ignored until a
            // new first-finger press.
            case MotionEvent.ACTION_POINTER_UP:// 手指放开屏幕
                touchMode = NONE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // Fingers closer than 10 pixels leave the mode at DRAG, so moves keep dragging.
                if (oldDistance > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint(midPoint, event);///计算两个手指的中点
                    touchMode = ZOOM;
                }
                break;
        }
        view.setImageMatrix(imageMatrix); /// 设置处理过的矩阵，该矩阵已经由touchevent计算好缩放和平移量
        // Returning true keeps delivering the rest of the gesture to this listener.
        return true;
    }

}
