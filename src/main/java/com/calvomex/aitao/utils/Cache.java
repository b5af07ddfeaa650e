/*
 * Persists values through Hawk under string keys, catching and printing every exception so that
 * callers never see a storage failure. Reads that fail yield null or the supplied default. The
 * saved address list lives under the "addresses" key and changes by read-modify-write: the list is
 * loaded, changed in memory, and then written back whole.
 */
package com.calvomex.aitao.utils;

import com.calvomex.aitao.bean.Address;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class Cache {
    public static <T> void put(String key, T value) {
        try {
            Hawk.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when Hawk has nothing for the key and when reading throws, so callers
     * cannot tell the two cases apart.
     */
    public static <T> T get(String key) {
        T t = null;
        try {
            t = Hawk.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T> T get(String key, T defaultValue) {
        T t = defaultValue;
        try {
            t = Hawk.get(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static void delete(String key) {
        try {
            Hawk.delete(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or empty stored list is replaced by a new one, and the address is appended without
     * any check for an equal entry.
     */
    public static void saveAddress(Address address) {
        List<Address> addresses = get("addresses");
        if (CommonUtils.isEmptyList(addresses)) {
            addresses = new ArrayList<>();
        }
        addresses.add(address);
        put("addresses", addresses);
    }

    public static List<Address> getAddresses() {
        return get("addresses");
    }

    /**
     * Removes only the first stored entry equal to the argument by Address.equals, and writes the
     * list back only when such an entry was found.
     */
    public static void deleteAddress(Address address) {
        List<Address> addresses = getAddresses();
        if (CommonUtils.isEmptyList(addresses)) {
            return;
        }
        Address selected = null;
        try {
            for (Address a : addresses) {
                if (address.equals(a)) {
                    selected = a;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (selected != null) {
            addresses.remove(selected);
            put("addresses", addresses);
        }
    }


}
