/*
 * Deep-copies a list by serializing it into an in-memory byte array and reading it back, so the
 * copy is rebuilt from the bytes rather than from references into src. Every element must be
 * serializable. Any failure during the round trip returns a new empty list instead of throwing.
 */
package com.telbetix.yichen.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ListUtil<E> {
    /**
     * 深复制
     */
    public static <E> List<E> deepCopy(List<E> src) {
        ByteArrayOutputStream byteOut = null;
        ObjectOutputStream out = null;
        ByteArrayInputStream byteIn = null;
        ObjectInputStream in = null;
        try {
            // 将该对象序列化成流,因为写在流里的是对象的一个拷贝，而原对象仍然存在于JVM里面。所以利用这个特性可以实现对象的深拷贝
            byteOut = new ByteArrayOutputStream();
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            // 将流序列化成对象
            byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            in = new ObjectInputStream(byteIn);
            return (List<E>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // Callers get an empty list here, so a failed copy looks the same as a copy of an
            // empty list.
            return new ArrayList<>();
        } finally {
            try {
                if (byteOut != null) byteOut.close();
                if (byteIn != null) byteIn.close();
            } catch (Exception e) {
                return new ArrayList<>();
            }
        }
    }
}
