/*
 * Bundles a draft id, a type and a list of PublishEntity items so they can be passed as one unit;
 * the class only holds this data and does no uploading itself.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

/**
 * 待上传（草稿箱中）的一条动态：草稿ID、类型和图文列表
 */
public class FileUploader {
    private String draftId;
    private int type;
    /**
     * The list is stored and returned by reference, so changes made through either side are
     * shared.
     */
    private ArrayList<PublishEntity> imageAndTextList;

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<PublishEntity> getImageAndTextList() {
        return imageAndTextList;
    }

    public void setImageAndTextList(ArrayList<PublishEntity> imageAndTextList) {
        this.imageAndTextList = imageAndTextList;
    }
}
