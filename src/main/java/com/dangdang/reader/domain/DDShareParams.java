/*
 * A mutable bean of twelve share fields, eleven strings and the int articleType, each reached only
 * through its own getter and setter, with no logic, validation or defaults. Unset strings stay
 * null and articleType stays 0. Because each field has a bean-style getter and setter, a JSON
 * library such as fastjson can map each one to and from a property of the same name.
 */
package com.dangdang.reader.domain;

/**
 * Extra share parameters, carried in DDShareData as a fastjson string.
 */
public class DDShareParams {

    private String booklistId;
    private String barId;
    private String barName;
    private String productId;
    private String saleId;
    private String mediaId;
    private String dissertationTitle;
    private String dissertationHtmlPath;
    /**
     * Serialized under the key taken from its accessor name, articalId, so renaming the field or
     * its getter and setter changes the JSON key.
     */
    private String articalId;
    private String articleTitle;
    private String channelId;
    /**
     * A primitive, so it reads 0 when never set and cannot be absent from the JSON, unlike the
     * string fields, which stay null.
     */
    private int articleType;

    public String getBooklistId() {
        return booklistId;
    }

    public void setBooklistId(String booklistId) {
        this.booklistId = booklistId;
    }

    public String getBarId() {
        return barId;
    }

    public void setBarId(String barId) {
        this.barId = barId;
    }

    public String getBarName() {
        return barName;
    }

    public void setBarName(String barName) {
        this.barName = barName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSaleId() {
        return saleId;
    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getDissertationTitle() {
        return dissertationTitle;
    }

    public void setDissertationTitle(String dissertationTitle) {
        this.dissertationTitle = dissertationTitle;
    }

    public String getDissertationHtmlPath() {
        return dissertationHtmlPath;
    }

    public void setDissertationHtmlPath(String dissertationHtmlPath) {
        this.dissertationHtmlPath = dissertationHtmlPath;
    }

    public String getArticalId() {
        return articalId;
    }

    public void setArticalId(String articalId) {
        this.articalId = articalId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }
}
