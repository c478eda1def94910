package cn.calnolor.eye.bean

/** The me products (getMeProducts) come in the same form as the products. */
typealias Product2Bean = ProductBean
