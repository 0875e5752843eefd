/*
 * Stand-in for the maker's sign-in library (not served): the signed-in user's public fields.
 */
package com.dangdang.login;

public class DangUserInfo {
    public String id;
    public String name;
}
