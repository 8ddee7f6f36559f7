package com.albeto.ycjy.info;

/**
 * 游客类
 */
public class Customer extends User {
}
