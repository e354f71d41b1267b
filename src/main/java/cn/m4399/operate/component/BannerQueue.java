/*
 * First-in first-out store of banners waiting while another one is shown. Banner adds to it in
 * show and takes from it in dismiss.
 */
package cn.m4399.operate.component;

import java.util.LinkedList;
import java.util.Queue;

public class BannerQueue {

    private static final BannerQueue instance = new BannerQueue();
    private final Queue<Banner> queue;

    public static BannerQueue getInstance() {
        return instance;
    }

    public BannerQueue() {
        queue = new LinkedList<>();
    }

    private void offer(Banner banner) {
        queue.offer(banner);
    }

    Banner pollNext() {
        return queue.poll();
    }

    void addBanner(Banner next) {
        // Null is ignored, and banners always go to the shared instance, whichever instance is
        // called.
        if (next != null) {
            getInstance().offer(next);
        }
    }
}
