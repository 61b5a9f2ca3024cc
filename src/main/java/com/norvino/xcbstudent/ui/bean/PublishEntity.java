/*
 * Stores one item of post content, either text or a picture, together with large and small picture
 * descriptors, the address returned after upload and a publish flag.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

/**
 * 动态内容的一项：type 0 为文字，1 为图片。Gson 按字段名保存到草稿箱，字段名不要改
 */
public class PublishEntity implements Serializable {
    private int type;
    private String content; // 文字内容
    /**
     * The two picture fields are independent PicBean references; the class neither requires them
     * for type 1 nor clears them for type 0.
     */
    private PicBean image; // 大图
    private PicBean smallImg; // 小图
    private String returnUrl; // 上传后服务器返回的图片地址
    /**
     * The initializer sets 1, so a newly built item counts as unpublished until
     * setIsSucessPublish(0) is called. Gson builds objects through the implicit no-arg
     * constructor, so a saved draft whose JSON lacks this field reads back as 1.
     */
    private int isSucessPublish = 1; // 未发出（草稿）标记为 1，上传、发布成功后清为 0

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PicBean getImage() {
        return image;
    }

    public void setImage(PicBean image) {
        this.image = image;
    }

    public PicBean getSmallImg() {
        return smallImg;
    }

    public void setSmallImg(PicBean smallImg) {
        this.smallImg = smallImg;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public int getIsSucessPublish() {
        return isSucessPublish;
    }

    public void setIsSucessPublish(int isSucessPublish) {
        this.isSucessPublish = isSucessPublish;
    }
}
