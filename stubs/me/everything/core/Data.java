// Stand-in for the EverythingMe providers library's Data (no registry serves it): the rows a query read.
package me.everything.core;

import java.util.List;

public class Data<T> {

    private final List<T> list;

    public Data(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }
}
