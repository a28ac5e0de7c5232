package com.zz.clouddoctor.adapter;

/**
 * The home banner's pages are built by HomeFragment's BannerViewHolder; nothing uses this adapter.
 */
public class BannerAdapter {
}
