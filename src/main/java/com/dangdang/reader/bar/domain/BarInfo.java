/*
 * Plain data holder for a book bar's id and name, with public fields.
 */
package com.dangdang.reader.bar.domain;

/**
 * 书吧
 */
public class BarInfo {
    public String barId;
    public String barName;
}
