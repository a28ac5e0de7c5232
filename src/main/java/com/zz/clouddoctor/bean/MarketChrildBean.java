package com.zz.clouddoctor.bean;

/**
 * One page of a subtype's images, or of the user's collected images: the same answer as LunBoBean.
 */
public class MarketChrildBean extends LunBoBean {
}
