package com.obvavel.config2;

/**
 * values() and ordinal() follow this declared order, so add new constants at the end.
 */
public enum CheckOrderInputType {

    leavingMsg,//留言码
    couponCode,//优惠券码
    rebate,//返现码
    email,//邮箱
    shoppingMoney,//购物金
    returnPerson,//备用联系人
    returnPhone,//备用电话

}
