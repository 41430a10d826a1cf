<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<f:view>
<html>
<head><title><h:outputText value="#{msg.professore}"/></title></head>
<body>
<%@ include file="lingue.jspf" %>
<h2><h:outputText value="#{msg.professore}"/></h2>
<h:panelGrid columns="2">
	<h:outputText value="#{msg.nome}"/> <h:outputText value="#{manager.professore.nome}"/>
	<h:outputText value="#{msg.cognome}"/> <h:outputText value="#{manager.professore.cognome}"/>
	<h:outputText value="#{msg.matricola}"/> <h:outputText value="#{manager.professore.matricola}"/>
	<h:outputText value="#{msg.biografia}"/> <h:outputText value="#{manager.professore.biografia}"/>
	<h:outputText value="#{msg.foto}"/> <h:outputText value="#{manager.professore.fotoName}"/>
</h:panelGrid>
<h3><h:outputText value="#{msg.corsi}"/></h3>
<h:dataTable value="#{manager.professore.corsi}" var="c" border="1">
	<h:column>
		<f:facet name="header"><h:outputText value="#{msg.nome}"/></f:facet>
		<h:outputText value="#{c.nome}"/>
	</h:column>
	<h:column>
		<f:facet name="header"><h:outputText value="#{msg.anno}"/></f:facet>
		<h:outputText value="#{c.anno}"/>
	</h:column>
</h:dataTable>
<h:form id="professore">
	<h:commandButton action="#{manager.deleteProfessore}" value="#{msg.elimina}"/>
	<h:commandLink action="listaProfessori" value="#{msg.professori}"/>
</h:form>
</body>
</html>
</f:view>
