/*
 * Serializable value object for one row of the record table. RecordDao reads a row into it by
 * column position, with idRow at index 0 and the remaining fields at indexes 1 to 12 in the order
 * they are declared here. Insert writes every field except idRow, and update writes all of them,
 * using idRow to choose the row. All values except idRow are kept as strings, times and flags
 * included.
 */
package com.cyroren.android.storage;

import java.io.Serializable;

public class Record implements Serializable {

    /**
     * Not written by insertRecord, so it comes only from rows read back; update matches rows on it.
     */
    private Integer idRow;
    /**
     * Separate from idRow: findByIdRecord looks rows up by this value, and update may overwrite
     * it.
     */
    private String idRecord;
    private String langRequest;
    private String langResult;
    /**
     * Kept as text exactly as stored; RecordDao does not parse or check its format.
     */
    private String timeRequest;
    private String timeResult;
    private String formatRequest;
    private String formatResult;
    private String urlRequest;
    private String urlResult;
    private String status;
    /**
     * Only the exact value "T" counts as a favorite when findFavoriteIds filters rows; any other
     * value, including null, does not.
     */
    private String favorite;
    /**
     * Matched by exact string equality in findIdsByCategory.
     */
    private String category;

    public Integer getIdRow() {
        return idRow;
    }

    public void setIdRow(Integer idRow) {
        this.idRow = idRow;
    }

    public String getIdRecord() {
        return idRecord;
    }

    public void setIdRecord(String idRecord) {
        this.idRecord = idRecord;
    }

    public String getLangRequest() {
        return langRequest;
    }

    public void setLangRequest(String langRequest) {
        this.langRequest = langRequest;
    }

    public String getLangResult() {
        return langResult;
    }

    public void setLangResult(String langResult) {
        this.langResult = langResult;
    }

    public String getTimeRequest() {
        return timeRequest;
    }

    public void setTimeRequest(String timeRequest) {
        this.timeRequest = timeRequest;
    }

    public String getTimeResult() {
        return timeResult;
    }

    public void setTimeResult(String timeResult) {
        this.timeResult = timeResult;
    }

    public String getFormatRequest() {
        return formatRequest;
    }

    public void setFormatRequest(String formatRequest) {
        this.formatRequest = formatRequest;
    }

    public String getFormatResult() {
        return formatResult;
    }

    public void setFormatResult(String formatResult) {
        this.formatResult = formatResult;
    }

    public String getUrlRequest() {
        return urlRequest;
    }

    public void setUrlRequest(String urlRequest) {
        this.urlRequest = urlRequest;
    }

    public String getUrlResult() {
        return urlResult;
    }

    public void setUrlResult(String urlResult) {
        this.urlResult = urlResult;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
