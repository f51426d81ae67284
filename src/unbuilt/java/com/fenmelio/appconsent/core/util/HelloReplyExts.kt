/*
 * Converts between the generated protobuf messages (Api, Models, AcError) and the app's core model
 * classes, in both directions. The proto-to-core functions turn default or empty fields into
 * nulls. The core-to-proto functions turn those nulls back into default instances, empty strings
 * or zero. Nested messages are converted by calling the matching extension function on each field.
 * The calls share no state and need no order.
 */
package com.fenmelio.appconsent.core.util

import ac.AcError
import ac.Api
import ac.Models

import com.fenmelio.appconsent.core.model.api.proto.Configuration
import com.fenmelio.appconsent.core.model.api.proto.Consent
import com.fenmelio.appconsent.core.model.api.proto.CountryProto
import com.fenmelio.appconsent.core.model.api.proto.DataRetention
import com.fenmelio.appconsent.core.model.api.proto.ErrorCode
import com.fenmelio.appconsent.core.model.api.proto.ErrorResponse
import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import com.fenmelio.appconsent.core.model.api.proto.I18NString

import java.util.Objects

// Fields left at their proto default (default instance, empty string, zero) map to null
fun Api.HelloReply.toCoreModel(): HelloReply {
    // Presence is decided by equality with the default instance, so an error that was set but
    // holds only default values also becomes null.
    val error = if (error == AcError.ErrorResponse.getDefaultInstance()) null else error.toCoreModel()
    val configuration =
        if (configuration == Models.Configuration.getDefaultInstance()) null else configuration.toCoreModel()
    val consent = if (consent == Models.Consent.getDefaultInstance()) null else consent.toCoreModel()
    val vendorList = if (vendorlist == Models.Vendorlist.getDefaultInstance()) null else vendorlist.toCoreModel()
    // Example: a cmpHash of "" becomes null here, and toProtoModel writes "" back. A
    // cmpHashVersion of 0 likewise becomes null and returns as 0, so a real version 0 cannot be
    // told apart from no version.
    val checksum = if (cmpHash.isEmpty()) null else cmpHash
    val checksumVersion = if (cmpHashVersion == 0) null else cmpHashVersion
    val floatingExtraId = if (floatingExtraId.isNullOrEmpty()) null else floatingExtraId
    val consentPurposes =
        if (consentFloatingExtraPurpose == Models.ConsentFloatingExtraPurpose.getDefaultInstance()) null
        else consentFloatingExtraPurpose.toCoreModel()

    // floatingVersion is passed unchanged, so 0 stays 0 rather than null. country is converted
    // even when it is the default instance. requireNonNull on uuid throws NullPointerException if
    // the getter returns null.
    return HelloReply(
        error = error,
        uuid = Objects.requireNonNull(uuid),
        configuration = configuration,
        consent = consent,
        vendorList = vendorList,
        cmpHashVersion = checksumVersion,
        cmpHash = checksum,
        floatingExtraId = floatingExtraId,
        floatingExtraVersion = floatingVersion,
        consentFloatingExtraPurposes = consentPurposes,
        country = country.toCoreModel(),
    )
}

fun HelloReply.toProtoModel(): Api.HelloReply {
    // Each null core field is written as the proto default for its type. A null country therefore
    // comes back from toCoreModel as a non-null CountryProto built from the default Country.
    return Api.HelloReply.newBuilder()
        .setError(error?.toProtoModel() ?: AcError.ErrorResponse.getDefaultInstance())
        .setUuid(uuid)
        .setConfiguration(configuration?.toProtoModel() ?: Models.Configuration.getDefaultInstance())
        .setConsent(consent?.toProtoModel() ?: Models.Consent.getDefaultInstance())
        .setVendorlist(vendorList?.toProtoModel() ?: Models.Vendorlist.getDefaultInstance())
        .setCmpHash(cmpHash ?: "")
        .setCmpHashVersion(cmpHashVersion ?: 0)
        .setCountry(country?.toProtoModel() ?: Models.Country.getDefaultInstance())
        .setFloatingExtraId(floatingExtraId ?: "")
        .setFloatingVersion(floatingExtraVersion ?: 0)
        .setConsentFloatingExtraPurpose(
            consentFloatingExtraPurposes?.toProtoModel() ?: Models.ConsentFloatingExtraPurpose.getDefaultInstance()
        )
        .build()
}

fun Consent.toProtoModel(): Models.Consent {
    // type is written as the raw enum number through setTypeValue, which matches the typeValue
    // that toCoreModel reads back.
    return Models.Consent.newBuilder()
        .setIabCs(consentString)
        .addAllSpecialFeatures(specialFeatureOptIns)
        .addAllPurposes(purposesConsent)
        .addAllPurposesLegint(purposesLITransparency)
        .addAllVendors(vendorsConsent)
        .addAllVendorsLegint(vendorLIT)
        .setUuid(uuid.orEmpty())
        .setTypeValue(type)
        .setCmpHash(cmpHash.orEmpty())
        .setCmpHashVersion(cmpHashVersion ?: 0)
        .putAllExternalIds(externalIds)
        .build()
}

fun ErrorResponse.toProtoModel(): AcError.ErrorResponse {
    // The code is always UNKNOWN; no field of the core ErrorResponse is read. The reverse
    // conversion ignores the proto code in the same way.
    return AcError.ErrorResponse.newBuilder()
        .setCode(AcError.ErrorCode.UNKNOWN)
        .build()
}

fun I18NString.toProtoModel(): Models.I18NString {
    return Models.I18NString.newBuilder().putAllValues(values).build()
}

fun CountryProto.toProtoModel(): Models.Country {
    return Models.Country.newBuilder()
        .setCode(code)
        .setGdpr(gdpr)
        .build()
}

/**
 * Some fields are renamed on the way in; for example, enableLegintOnRefuseAll feeds
 * highlightRejectAll. Each texts entry is converted by I18NString.toCoreModel.
 */
fun Models.Configuration.toCoreModel(): Configuration {
    return Configuration(
        fallbackLanguage = Objects.requireNonNull(fallbackLanguage),
        xchangeVendors = Objects.requireNonNull(xchangeVendorsList),
        texts = textsMap.mapValues { it.value.toCoreModel() },
        useBanner = useBanner,
        ctaLayout = ctaLayout,
        successScreen = useSuccessScreen,
        imagesMap = Objects.requireNonNull(imagesMap),
        actionsMap = Objects.requireNonNull(actionsMap),
        colorsMap = Objects.requireNonNull(colorsMap),
        configsMap = Objects.requireNonNull(configsMap),
        highlightAcceptAllButton = highlightAcceptAllButton,
        highlightRejectAll = enableLegintOnRefuseAll,
        allowClose = continueWithoutAccepting,
        showImages = enableIllustrations,
        noticeOnly = notBannerDisplayPurposesList
    )
}

/**
 * uuid is passed unchanged, so an empty uuid stays an empty string. cmpHash and cmpHashVersion
 * follow the empty-or-zero-to-null rule.
 */
fun Models.Consent.toCoreModel(): Consent {
    return Consent(
        consentString = iabCs,
        specialFeatureOptIns = specialFeaturesList,
        purposesConsent = purposesList,
        purposesLITransparency = purposesLegintList,
        vendorsConsent = vendorsList,
        vendorLIT = vendorsLegintList,
        cmpVersion = cmpVersion,
        uuid = uuid,
        type = typeValue,
        cmpHash = if (cmpHash.isEmpty()) null else cmpHash,
        cmpHashVersion = if (cmpHashVersion != 0) cmpHashVersion else null,
        externalIds = externalIdsMap
    )
}

fun AcError.ErrorResponse.toCoreModel(): ErrorResponse {
    return ErrorResponse(ErrorCode.UNKNOWN)
}

fun Models.I18NString.toCoreModel(): I18NString {
    return I18NString(Objects.requireNonNull(valuesMap))
}

fun Models.Country.toCoreModel(): CountryProto = CountryProto(Objects.requireNonNull(code), gdpr)

fun Models.Vendorlist.Vendor.DataRetention.toCoreModel(): DataRetention {
    return DataRetention(
        stdRetention = stdRetention,
        purposesMap = Objects.requireNonNull(purposesMap),
        specialPurposesMap = Objects.requireNonNull(specialPurposesMap)
    )
}
