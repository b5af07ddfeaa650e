package com.calvomex.aitao.bean;

import android.text.TextUtils;

/**
 * A delivery address kept in Cache's address list and uploaded as JSON. Two addresses are equal
 * when name, phone and detail all match, so a copy read back from the cache still matches.
 */
public class Address {
    public String name;
    public String phone;
    public String detail;

    @Override
    public int hashCode() {
        return (name + phone + detail).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Address))
            return false;

        Address a = (Address) o;
        return TextUtils.equals(name, a.name) && TextUtils.equals(phone, a.phone)
                && TextUtils.equals(detail, a.detail);
    }
}
