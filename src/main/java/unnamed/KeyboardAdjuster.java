/*
 * Shrinks an activity's first content child to the visible window height while the soft keyboard
 * is up, and restores full height when it goes away. The constructor registers a global layout
 * listener on that child. Each layout pass calls adjustHeight, which compares the visible display
 * frame with the content frame's measured height and rewrites the child's layout height. detach
 * removes the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.BarUtils;
import com.syvetor.vipgift.StringDecoder;

//软键盘调整处理
public class KeyboardAdjuster {

    private View child;
    private FrameLayout.LayoutParams childParams;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always runs the
     * adjustment.
     */
    private int lastVisibleHeight;
    private final FrameLayout content;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardAdjuster(Activity act) {
        //获取画面的最顶层级
        content = (FrameLayout) act.findViewById(android.R.id.content);
        // The content frame must already have a child here, or child is null and the listener
        // registration below fails.
        child = content.getChildAt(0);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();
                adjustHeight();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1695351122226L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        //监听界面布局的变化
        child.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        childParams = (FrameLayout.LayoutParams) child.getLayoutParams();
    }


    /*
    改变界面布局高度的方法
    * */
    private void adjustHeight() {
        long start = System.currentTimeMillis();
        int visibleHeight = getVisibleHeight();
        //检查可见性是否发生变化
        if (visibleHeight != lastVisibleHeight) {
            //看下可以界面的content高度
            int containerHeight = content.getMeasuredHeight();
            //计算出软键盘高度
            int diffHeight = containerHeight - visibleHeight;
            //大于界面高度4分之1就认为是软键盘盖上了软键盘
            if (diffHeight > containerHeight / 4) {
                // E.g. container 2000 and visible 1200 give diff 800, above 500, so the child
                // becomes 1200 plus the status bar height on KitKat and later, or 1200 before.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //当前版本号大于等于4.4
                    childParams.height = (containerHeight - diffHeight + BarUtils.getStatusBarHeight());
                } else {
                    childParams.height = (containerHeight - diffHeight);
                }
            } else {
                // Small differences count as no keyboard; visible 1900 of 2000 gives diff 100, so
                // the child returns to 2000.
                childParams.height = (containerHeight);
            }
            //重新绘制
            child.requestLayout();
            // Updated only after a change, so the layout pass triggered by requestLayout sees the
            // same height and does not resize again.
            lastVisibleHeight = visibleHeight;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    //获取屏幕的可视区域高度
    private int getVisibleHeight() {
        long start = System.currentTimeMillis();
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        // Height of the window's visible display frame, which shrinks when the soft keyboard
        // covers part of the window.
        int height = r.bottom - r.top;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    //取消绑定
    public void detach() {
        long start = System.currentTimeMillis();
        if (layoutListener != null && child != null) {
            //取消界面上变化布局的监听器
            child.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            // Cleared so repeated detach calls do nothing.
            layoutListener = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
