/*
 * Holds one recommended item of the discover page as plain properties; no logic here maps type to
 * a screen.
 */
package com.norvino.xcbstudent.ui.bean.discover;

/**
 * 发现页推荐的一项资源；type 区分购车、本地车市、试驾等详情页
 */
public class RecommendResourceBean {
    private String id;
    /**
     * Text, so values must match exactly, case included, wherever they are compared.
     */
    private String type;
    private String name;
    private String img;
    private String propaganda; // 宣传语
    /**
     * The only numeric field, so it reads 0 when unset; the spelling postion carries into
     * getPostion and setPostion.
     */
    private int postion; // 位置
    /**
     * favorite_id and favorite_time use underscore names, and their accessors keep them, so
     * getFavorite_id and getFavorite_time are the calls to use.
     */
    private String favorite_id;
    private String favorite_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPropaganda() {
        return propaganda;
    }

    public void setPropaganda(String propaganda) {
        this.propaganda = propaganda;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }

    public String getFavorite_time() {
        return favorite_time;
    }

    public void setFavorite_time(String favorite_time) {
        this.favorite_time = favorite_time;
    }
}
