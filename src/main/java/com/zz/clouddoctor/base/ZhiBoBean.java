package com.zz.clouddoctor.base;

import com.zz.clouddoctor.bean.LunBoBean;

/**
 * The home grid's images: the same answer as LunBoBean.
 */
public class ZhiBoBean extends LunBoBean {
}
