/*
 * Read-only model, one per entry of classify's reply; categoryName has no getter here but appears
 * in toString.
 */
package com.brabenex.client.model;

/**
 * An interaction category with how well a text fits it.
 */
public class TextClassification extends BaseModel {

    private Long categoryId;
    private String categoryName;
    private Integer score;

    public Long getCategoryId() {
        return categoryId;
    }

    public Integer getScore() {
        return score;
    }
}
