/*
 * Stand-in for com.bigkoo.convenientbanner.holder.CBViewHolderCreator of Android-ConvenientBanner
 * 2.0.x (not served by any registry). Makes one Holder per banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
