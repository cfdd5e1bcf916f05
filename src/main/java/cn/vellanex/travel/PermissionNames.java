/*
 * Holds a single permission name string as a constant in a nested class.
 */
package cn.vellanex.travel;

public final class PermissionNames
{
    public static final class C2dMessagePermission
    {
        public static final String permission = "com.easemob.chatuidemo.permission.C2D_MESSAGE";
    }
}
