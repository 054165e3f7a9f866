/*
 * Field-less class; instances hold no data beyond their type.
 */
package app.model.event

class DeviceCreatedEvent
