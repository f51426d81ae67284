/*
 * Plain holder for an archive's display name, absolute path and formatted time.
 */
package com.game.ba;

/**
 * CacheUtils归档对象
 */
public class ArchiveBean {
    public String name;
    public String path;
    public String time;
}
