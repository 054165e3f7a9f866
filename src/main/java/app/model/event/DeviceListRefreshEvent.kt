/*
 * Empty class whose instances carry no data, only their type.
 */
package app.model.event

class DeviceListRefreshEvent
