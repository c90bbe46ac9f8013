/*
 * Runs one impression check for a banner and then either hands control back to
 * InnerBannerMgr.a(mgr, container) or calls mgr.e(). State is shared through the manager across
 * runs: mgr.D counts passing checks, and mgr.r decides whether visibility is required and how many
 * passes are needed.
 */
package app.adx.callbacks;

import android.view.ViewGroup;

import com.tp.adx.sdk.InnerBannerMgr;
import com.tp.common.InnerImpressionUtils;

/**
 * 横幅广告(Banner)曝光检测任务
 * 检查广告视图的可见性与遮挡状态，并累计有效检测次数
 */
public final class BannerImpressionCheckTask implements Runnable {
    public final InnerBannerMgr mgr;
    public final ViewGroup container;

    public BannerImpressionCheckTask(InnerBannerMgr mgr, ViewGroup container) {
        this.mgr = mgr;
        this.container = container;
    }

    /**
     * 执行广告展示状态检测：
     * 1. 验证视图存在性 →
     * 2. 检查可见性 →
     * 3. 判断覆盖状态 →
     * 4. 统计有效次数 →
     * 5. 达到阈值后调用 mgr.e()
     */
    @Override
    public final void run() {
        // When mgr.h is null, nothing is checked and nothing follows, so the cycle stops here.
        if (this.mgr.h == null) {
            return;
        }
        // When the setting in mgr.r requires visibility, an invisible result goes back to
        // InnerBannerMgr.a without counting a pass.
        if (InnerImpressionUtils.needViewVisible(this.mgr.r)) {
            boolean visible = this.mgr.a(this.mgr.h, this.mgr.t);
            if (!visible) {
                InnerBannerMgr.a(this.mgr, this.container);
                return;
            }
        }
        // isCover is tested first and short-circuits, so mgr.D is incremented only on uncovered
        // checks; e.g. with a valid count of 3 and mgr.D starting at 0, mgr.e() runs on the third
        // uncovered pass.
        if (InnerImpressionUtils.isCover(this.mgr.h, this.mgr.r, this.mgr.t.getW(), this.mgr.t.getH()) || ++this.mgr.D < InnerImpressionUtils.getValidCount(this.mgr.r)) {
            InnerBannerMgr.a(this.mgr, this.container);
        } else {
            this.mgr.e();
        }

    }
}
