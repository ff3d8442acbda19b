/*
 * Enumerates thirty constants naming kinds of objects, such as attributes, tasks, projects,
 * documents, users, roles and menus, with no fields or behaviour.
 */
package com.dorviza.wcrsdk.core.enums;

public enum SDKReferenceType {
	CHARACTERISTIC,
	CATEGORY,
	ATTRIBUTE,
	ATTRIBUTE_UNIT,
	RESTRICTED_SET,
	TASK_TYPE,
	COMPANY,
	LOCATION,
	TASK_STATUS,
	WORKFLOW_CONNECTION,
	PROJECT_STATUS,
	REPORT,
	DAM_CONNECTION,
	SAVED_SEARCH,
	DASHBOARD,
	ICON,
	LIST,
	PROJECT,
	DOCUMENT,
	DOCUMENT_VERSION,
	TEMPLATE,
	FOLDER,
	TASK,
	GROUP,
	ROLE,
	USER, 
	NAMED_CONFIGURATION, 
	WORKSPACE, 
	JAVASCRIPT_RULE,
	MENU,
	;
}
