/*
 * fastjson-mapped image data with three image URLs and an action. preloadAsync warms Glide's cache
 * for those URLs so that later loads can use the cached copies.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.syvetor.basis.utils.AppContext2;

public class PreloadInfo {

    @JSONField(name = "img")
    public String img;

    @JSONField(name = "action")
    public String action;

    @JSONField(name = "subImg")
    public String subImg;

    @JSONField(name = "movieImg")
    public String movieImg;

    @JSONField(name = "erlouImgDispalyCondition")
    public int erlouImgCondition;

    public static class Item extends CodeWrapper {
    }

    public void preloadAsync() {
        // ThreadUtils2.post always queues the task on the main thread's handler, so the preload
        // requests start on a later main-thread turn, not on a background thread.
        ThreadUtils2.post(() -> preloadImages());
    }

    private void preloadImages() {
        // IMMEDIATE priority puts these requests ahead of others, and DiskCacheStrategy.DATA keeps
        // the fetched source data on disk; all three loads share these options.
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(AppContext2.getContext()).load(img).apply(options).preload();
        Glide.with(AppContext2.getContext()).load(subImg).apply(options).preload();
        Glide.with(AppContext2.getContext()).load(movieImg).apply(options).preload();
    }
}
