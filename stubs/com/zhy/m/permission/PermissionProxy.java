// Stand-in for MPermissions' PermissionProxy: implemented by the X$$PermissionProxy class of a caller X.
package com.zhy.m.permission;

public interface PermissionProxy<T> {
	void grant(T source, int requestCode);

	void denied(T source, int requestCode);
}
