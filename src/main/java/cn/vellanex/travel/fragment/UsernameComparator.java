/*
 * Orders User objects by username with String.compareTo, which is case-sensitive: "Zoe" sorts
 * before "amy" because uppercase letters have lower code units.
 */
package cn.vellanex.travel.fragment;

import com.easemob.chatuidemo.domain.User;

import java.util.Comparator;

class UsernameComparator implements Comparator {

    final HaoYou friends;

    UsernameComparator(HaoYou friends) {
        this.friends = friends;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        int res = 0;
        // Both arguments are cast to User, so any other element type throws ClassCastException.
        res = compareUsers((User) lhs, (User) rhs);
        return res;
    }

    public int compareUsers(User lhs, User rhs) {
        return lhs.getUsername().compareTo(rhs.getUsername());
    }

}
