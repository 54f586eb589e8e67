/*
 * Holds one tag's name; the no-argument constructor leaves Name null.
 */
package com.ixraren.common.data.epg.tag;

public class TagInfo
{
    public TagInfo()
    {
    }
    
    public TagInfo(String name)
    {
        Name = name;
    }

    public String Name;
}
