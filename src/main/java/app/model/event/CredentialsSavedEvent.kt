/*
 * Field-less serializable class whose instances carry no data beyond their type.
 */
package app.model.event

import java.io.Serializable

class CredentialsSavedEvent : Serializable
