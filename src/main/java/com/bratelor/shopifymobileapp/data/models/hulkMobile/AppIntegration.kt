package com.bratelor.shopifymobileapp.data.models.hulkMobile

/** Chat and e-mail marketing accounts the store has connected. */
class AppIntegration(
    var chatAndCommunication: ChatAndCommunication? = null,
    var emailMarketing: EmailMarketing? = null,
)

class ChatAndCommunication(
    var messengerChannel: MessengerChannel? = null,
    var whatsAppMessenger: WhatsAppMessenger? = null,
)

/** The Facebook page the Messenger button opens. */
class MessengerChannel(var pageId: String? = null)

/** The number the WhatsApp button opens a chat with. */
class WhatsAppMessenger(var whatsAppNumber: String? = null)

class EmailMarketing(
    var mailchimp: MailChimpIntegration? = null,
    var klaviyo: KlaviyoIntegration? = null,
)

/** [bc] is the account's data centre host, [listId] the audience new subscribers join. */
class MailChimpIntegration(
    var bc: String? = null,
    var listId: String? = null,
)

class KlaviyoIntegration(var listId: String? = null)
