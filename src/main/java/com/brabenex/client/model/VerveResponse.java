/*
 * Generic envelope read through concrete subclasses, because invokeAPI takes a plain Class and
 * Gson resolves T from the subclass; status has no getter here.
 */
package com.brabenex.client.model;

import java.util.List;

/**
 * The back end's reply: a status and message, with one item in data or a page of items in list,
 * where records counts the items before paging.
 */
public abstract class VerveResponse<T> extends BaseModel {

    private String status;
    private String message;
    private T data;
    private List<T> list;
    private Long records;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public List<T> getList() {
        return list;
    }

    public Long getRecords() {
        return records;
    }
}
