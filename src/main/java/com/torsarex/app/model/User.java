package com.torsarex.app.model;

/**
 * 评价里的用户（头像、昵称），与登录用户同一实体
 */
public class User extends UserInfoModel {
}
